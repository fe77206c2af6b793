/*
 * Declares a callback for a bottom-menu item click with its position.
 */
package lory.hdr.camera.photo.editor.Interface;

import android.view.View;

public interface bottomMenuItemClickListener {

    void onItemClick(View v, int pos);
}
