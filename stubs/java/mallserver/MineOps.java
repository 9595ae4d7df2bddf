package mallserver;

/**
 * Stand-in for the mall's own server (not available here): the operations of the personal centre:
 * dashboard, addresses, profile, settings, sign-in, favourites, messages.
 */
public final class MineOps {

    private MineOps() {
    }

    public static void register(MallServer server) {
    }
}
