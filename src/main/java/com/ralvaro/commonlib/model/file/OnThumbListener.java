package com.ralvaro.commonlib.model.file;

import java.util.ArrayList;

/**
 * Told by FFThumbUtil.fetchThumbs once every input file has an entry in the list.
 */
public interface OnThumbListener {
    void onThumbsFetched(ArrayList<FileDataBean> thumbs);
}
