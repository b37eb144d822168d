// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CancelAdapt): marker interface; an Activity that
// implements it asks to keep the platform's own density (no screen adaptation).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
