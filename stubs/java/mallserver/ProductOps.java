package mallserver;

/**
 * Stand-in for the mall's own server (not available here): the operations of product detail, SKUs,
 * reviews, favourites, coupons of a product's store, adding to the cart.
 */
public final class ProductOps {

    private ProductOps() {
    }

    public static void register(MallServer server) {
    }
}
