package app.platform;

import sensitivity.SensitivityController;

// The sensitive-content channel's state: the controller its calls reach, or null when there is none.
public final class RawContactCollector {
    /**
     * This is fixed at construction, so the collector never switches controllers.
     */
    public final SensitivityController controller;

    public RawContactCollector(SensitivityController controller) {
        this.controller = controller;
    }
}
