package mallserver;

/**
 * Stand-in for the mall's own server (not available here): the operations of points, silver beans,
 * wallet, virtual cards, promoters, PLUS membership.
 */
public final class BenefitOps {

    private BenefitOps() {
    }

    public static void register(MallServer server) {
    }
}
