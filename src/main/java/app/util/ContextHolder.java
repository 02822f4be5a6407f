/*
 * Stores a single Context supplied through setContext, with no getter.
 */
package app.util;

import android.content.Context;

public class ContextHolder {
    private Context context;
    public void setContext(Context context){
        this.context = context;
    }
}
