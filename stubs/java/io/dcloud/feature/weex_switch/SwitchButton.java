// Stand-in for the uni-app SDK's SwitchButton (not served): a plain CompoundButton.
package io.dcloud.feature.weex_switch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
