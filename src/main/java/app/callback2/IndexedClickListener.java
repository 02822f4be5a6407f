/*
 * Click callback whose implementers must handle both onItemClick and onIndexClick.
 */
package app.callback2;

public interface IndexedClickListener extends ItemClickListener{
    void onIndexClick(int index);
}
