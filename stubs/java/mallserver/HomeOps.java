package mallserver;

/**
 * Stand-in for the mall's own server (not available here): the operations of the CMS home tab, DIY
 * and channel pages, flash sales and group buys, company profile.
 */
public final class HomeOps {

    private HomeOps() {
    }

    public static void register(MallServer server) {
    }
}
