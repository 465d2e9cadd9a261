// Stand-in for the base library's data dictionary, which can't be had: the app reads no entry of it,
// so there is nothing to load.
package com.zhongan.appbasemodule.datadictionary;

import android.content.Context;

public class DataDicManager {

    public static final DataDicManager instance = new DataDicManager();

    public void init(Context context) {
    }
}
