// Stand-in for the uni-app SDK's UniModule base class: only onActivityResult, which subclasses override.
package io.dcloud.feature.uniapp.common;

import android.content.Intent;

public class UniModule {

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
