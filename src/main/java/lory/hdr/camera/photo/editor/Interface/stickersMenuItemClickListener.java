/*
 * Declares a callback for a sticker-menu item click with its position.
 */
package lory.hdr.camera.photo.editor.Interface;

import android.view.View;

public interface stickersMenuItemClickListener {

    void onItemClick(View v, int pos);

}
