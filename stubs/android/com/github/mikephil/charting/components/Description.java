// Stand-in for MPAndroidChart 3.0.x (a chart renderer that can't be had here): it keeps what
// it is given; members: those the app calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
