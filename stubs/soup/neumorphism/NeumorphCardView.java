/*
 * Stand-in for soup.neumorphism.NeumorphCardView, a card view from a library that no registry here
 * serves. Written from its callers (RecieverActivity, ReceiverAdapter and the layouts' binding
 * classes), which only inflate it from layouts and use plain View members (setVisibility,
 * setOnClickListener) on it. It is a FrameLayout that holds the card's content.
 */
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {

    public NeumorphCardView(Context context) {
        super(context);
    }

    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeumorphCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
