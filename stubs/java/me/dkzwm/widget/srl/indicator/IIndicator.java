// Stand-in for SmoothRefreshLayout's IIndicator (AndroidX-only when served): a marker type.
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {
}
