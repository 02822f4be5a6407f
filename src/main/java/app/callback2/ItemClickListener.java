/*
 * Single-method callback invoked with the position of a clicked item.
 */
package app.callback2;

public interface ItemClickListener {
    void onItemClick(int position);
}
