package standin.backend;

/** Test code only: marks an order of the backend stand-in paid, as a payment would. */
public final class TestPayments {
    private TestPayments() {
    }

    /** Marks an order paid and extends its user's membership by the package's days. */
    public static void markPaid(BackendServer server, String orderNumber) {
        synchronized (server) {
            BackendServer.Order order = server.orders.get(orderNumber);
            if (order == null || order.status == 1) {
                return;
            }
            order.status = 1;
            long from = Math.max(System.currentTimeMillis(), order.user.vipExpire);
            order.user.vipExpire = from + order.goods.get("day").getAsInt() * BackendServer.DAY;
            order.user.vipId = order.goods.get("vip_id").getAsInt();
        }
    }
}
