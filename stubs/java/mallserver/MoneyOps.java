package mallserver;

/**
 * Stand-in for the mall's own server (not available here): the operations of coupons, VAT
 * invoices, special-ticket orders, commission, gold beans, withdrawals.
 */
public final class MoneyOps {

    private MoneyOps() {
    }

    public static void register(MallServer server) {
    }
}
