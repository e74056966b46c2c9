/*
 * Turns platform call-state changes into three callbacks on one listener. The owner creates it
 * with a context, sets the listener, then calls registerPhoneStateListener;
 * unRegisterPhoneStateListener stops delivery. Registration happens only when READ_PHONE_STATE is
 * granted, and the listener field is read on each event, so it may be set before or after
 * registering.
 */
package com.ixravex.ali.svideo.recorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Tells the recorder when a call rings, is taken or ends, so recording can be muted meanwhile.
 */
public class PhoneStateManger {

    public interface OnPhoneStateChangeListener {
        void stateIdle();

        void stateOff();

        void stateRinging();
    }

    private final Context context;
    private final TelephonyManager telephonyManager;
    private OnPhoneStateChangeListener listener;

    /**
     * One listener instance is reused, so the same object passed to listen with LISTEN_NONE
     * cancels what registerPhoneStateListener started.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // Events that arrive while no listener is set are dropped.
            if (listener == null) {
                return;
            }
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    listener.stateIdle();
                    break;
                // OFFHOOK means a call is in progress (dialled or answered); it is reported as
                // stateOff.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    listener.stateOff();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    listener.stateRinging();
                    break;
                // Any other state value is ignored.
                default:
            }
        }
    };

    public PhoneStateManger(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void setOnPhoneStateChangeListener(OnPhoneStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Call states need READ_PHONE_STATE on newer systems; without it nothing is listened to.
     */
    public void registerPhoneStateListener() {
        // With the permission missing, the call returns without listening, and no callback ever
        // fires.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public void unRegisterPhoneStateListener() {
        // Also safe to call when registration was skipped; it just listens to nothing.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
}
