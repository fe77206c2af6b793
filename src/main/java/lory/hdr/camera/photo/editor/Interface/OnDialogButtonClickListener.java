/*
 * Declares callbacks for a dialog's positive and negative buttons.
 */
package lory.hdr.camera.photo.editor.Interface;

public interface OnDialogButtonClickListener {
    void onPositiveButtonClicked();
    void onNegativeButtonClicked();
}
