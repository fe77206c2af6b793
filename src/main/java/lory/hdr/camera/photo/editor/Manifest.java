/*
 * Holds the application's custom C2D_MESSAGE permission name as a string constant.
 */
package lory.hdr.camera.photo.editor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="lory.hdr.camera.photo.editor.permission.C2D_MESSAGE";
    }
}
