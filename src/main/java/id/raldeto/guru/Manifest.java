package id.raldeto.guru;

/**
 * Holds the custom C2D_MESSAGE permission name as a constant.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "id.raldeto.guru.permission.C2D_MESSAGE";
    }
}
