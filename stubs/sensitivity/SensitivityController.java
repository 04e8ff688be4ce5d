// Stand-in for the Flutter engine's sensitive-content plug-in: sets and reads the content sensitivity
// of the app's view (0 auto, 1 sensitive, 2 not sensitive, as View's constants).
package sensitivity;

import android.view.View;

public class SensitivityController {
    public final View view;

    public SensitivityController(View view) {
        this.view = view;
    }

    public void setContentSensitivity(int contentSensitivity) {
        view.setContentSensitivity(contentSensitivity);
    }

    public int getContentSensitivity() {
        return view.getContentSensitivity();
    }
}
