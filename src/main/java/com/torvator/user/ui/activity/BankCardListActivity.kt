package com.torvator.user.ui.activity

import com.torvator.user.activityjava.bank.BankListActivity

/**
 * The user's bank cards: the bank card list screen.
 */
class BankCardListActivity : BankListActivity()
