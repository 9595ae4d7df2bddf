package mallserver;

/**
 * Stand-in for the mall's own server (not available here): the operations of categories, product
 * search and lists, stores and their pages.
 */
public final class CatalogOps {

    private CatalogOps() {
    }

    public static void register(MallServer server) {
    }
}
