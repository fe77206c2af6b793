/*
 * Declares a callback that reports a clicked view and its list position.
 */
package lory.hdr.camera.photo.editor.Interface;

import android.view.View;

public interface MenuItemClickListener {

void onItemClick(View v, int pos);

}
