/*
 * Lets the user choose the app language from a single-choice list, then rebuilds the UI in that
 * language. The list shows each entry's languageName from
 * MultipleLanguageUtils.appSuportLanguages. The first selection is
 * UserSettingObject.spUsingLanguage, or getCurrentLanguage() when that value is null or empty.
 * Tapping a row only moves the adapter's selectText. The right title text calls switchLanguage,
 * which maps selectText to a Locale, applies it and updates the network language type. After 1500
 * ms it finishes every activity and starts MainActivity.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.base.BaseActivity
import com.basiclib.utils.AppManager
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.common.UserSettingObject
import com.torvator.user.common.extension.getRightText
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setRedRightText
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.constants.LanguageType
import com.torvator.user.ui.adapter.UserCommonListSelectAdapter
import com.torvator.user.utils.MELAYU_MALAY
import com.torvator.user.utils.MultipleLanguageUtils
import com.xianchao.divider.divider.ListDivider
import java.util.Locale

class UserSetLanguageActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        // This screen reuses the address screen's layout and uses only its rv_recyclerview view.
        return R.layout.activity_user_set_address
    }

    /**
     * The adapter holds the language names and the selected name. It is assigned in initView
     * before loadData fills it.
     */
    lateinit var adapter: UserCommonListSelectAdapter

    override fun initView() {
        setTitleBackground(this, resources.getColor(R.color.white))
        setLeftImageOnclick(this) { finish() }
        setTitleText(this, getString(R.string.page_title_UserSetLanguage))
        setRedRightText(this, getString(R.string.title_right_complate)) {
            // Clickability is turned off before switching, so further taps cannot start a second
            // switch and restart during the delay. Nothing here turns it back on.
            getRightText(this).isClickable = false
            switchLanguage(adapter.data.indexOf(adapter.selectText))
        }

        findViewById<RecyclerView>(R.id.rv_recyclerview).layoutManager = LinearLayoutManager(this)
        adapter = UserCommonListSelectAdapter().apply {
            // 设置选中语言
            if (UserSettingObject.spUsingLanguage.isNullOrEmpty()){
                // With no saved choice, the language currently in effect is highlighted.
                selectText = MultipleLanguageUtils.getCurrentLanguage()
            } else {
                selectText = UserSettingObject.spUsingLanguage
            }
        }
        findViewById<RecyclerView>(R.id.rv_recyclerview).adapter = adapter

        val divider = ListDivider.Builder().setDividerHeight(DensityUtil.dp2px(1f))
            .setLeftMargin(DensityUtil.dp2px(11f))
            .setRightMargin(DensityUtil.dp2px(30f))
            .setDividerColor(Color.parseColor("#FFEBEBEB"))
            .setUnDrawLast(true)
            .build()

        findViewById<RecyclerView>(R.id.rv_recyclerview).addItemDecoration(divider)

        // Only the highlight changes here; nothing is applied until the right title text is
        // tapped.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectText = adapter.data[position] as String
            adapter.notifyDataSetChanged()
        }
    }

    private fun switchLanguage(position: Int) {
        // The selected display name is matched against the four LanguageType names. A name that
        // matches none of them changes no locale, but the network language update and the restart
        // below still run.
        when (adapter.selectText) {
            // 切换语言改变语言（改配置）
            LanguageType.SIMPLIFIED_CHINESE.languageName -> {
                MultipleLanguageUtils.changeAppLanguage(Locale.SIMPLIFIED_CHINESE)
            }
            LanguageType.TRADITIONAL_CHINESE.languageName -> {
                MultipleLanguageUtils.changeAppLanguage(Locale.TRADITIONAL_CHINESE)
            }
            LanguageType.ENGLISH.languageName -> {
                MultipleLanguageUtils.changeAppLanguage(Locale.ENGLISH)
            }
            LanguageType.MALI.languageName -> {
                MultipleLanguageUtils.changeAppLanguage(MELAYU_MALAY)
            }
        }

        // 更新网络请求中的语言类型
        MultipleLanguageUtils.updateNetLanguageType()

        // After 1500 ms, every activity tracked by AppManager is finished and MainActivity starts
        // fresh. Screens already built with the old language are replaced rather than left showing
        // it.
        MyApplication.handler.postDelayed( {
            // 刷新所有Activity语言
            AppManager.getAppManager().finishAllActivity()
            startActivity(MainActivity::class.java)
        }, 1500)
    }

    override fun loadData() {
        val adapters = arrayListOf<String>()
        // Rows use languageName, the same values that switchLanguage matches against.
        MultipleLanguageUtils.appSuportLanguages.forEach {
            adapters.add(it.languageName)
        }
        adapter.setNewData(adapters)
    }

    public override fun onNoShakeClick(v: View) {
    }
}
