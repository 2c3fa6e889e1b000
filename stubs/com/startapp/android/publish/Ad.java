// StartApp SDK stand-in.
package com.startapp.android.publish;

public class Ad {
}
