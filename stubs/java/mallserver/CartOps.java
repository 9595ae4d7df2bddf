package mallserver;

/**
 * Stand-in for the mall's own server (not available here): the operations of the cart, order
 * confirmation and submission, the cashier.
 */
public final class CartOps {

    private CartOps() {
    }

    public static void register(MallServer server) {
    }
}
