package mallserver;

/**
 * Stand-in for the mall's own server (not available here): the operations of my orders: lists,
 * detail, cancel, delete, receive, logistics, lease and valet orders.
 */
public final class OrderOps {

    private OrderOps() {
    }

    public static void register(MallServer server) {
    }
}
