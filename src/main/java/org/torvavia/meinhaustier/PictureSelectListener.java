/*
 * Callback that PictureListAdapter invokes with the id read from a tapped image's tag.
 */
package org.torvavia.meinhaustier;

/* Wird informiert, wenn ein einzelnes Foto ausgewählt wurde. */
public interface PictureSelectListener {
	void onPictureSelected(int photoId);
}
