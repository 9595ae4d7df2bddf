package mallserver;

/**
 * Stand-in for the mall's own server (not available here): the operations of after-sales
 * applications, complaints, reviews and service orders.
 */
public final class AfterSaleOps {

    private AfterSaleOps() {
    }

    public static void register(MallServer server) {
    }
}
