package appserver;

/**
 * Test code only: what the payment provider and the back office would do, which the server stand-in never does
 * by itself (its cashier takes no payment). It works on the state the stand-in keeps.
 */
public final class TestPayments {
    private TestPayments() { }

    /** Marks the order paid, as the payment provider's notice to the backend would. */
    public static void pay(AppServer s, String orderId) {
        synchronized (s.state) { Wallet.markPaid(s.state, Wallet.order(s.state, orderId), "cashier"); }
    }

    /** Books money (fen) or points (hundredths; task points whole) on the phone's account, as the back office would; kind: balance, bonus, cloud, taskscore, commission. */
    public static void credit(AppServer s, String phone, String kind, long amount) {
        synchronized (s.state) { s.state.book(s.state.byPhone(phone), kind, amount, "Credit"); }
    }
}
