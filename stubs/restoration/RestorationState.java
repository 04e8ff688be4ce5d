// Stand-in for the Flutter engine's restoration channel state: the restoration data, whether the
// framework asked for it, and a reply held until the data is provided.
package restoration;

import channel.MethodResult;

import java.util.HashMap;
import java.util.Map;

public final class RestorationState {
    public final boolean waitForData;
    public Object data;
    public boolean dataRequested;
    public boolean dataProvided;
    public MethodResult pendingResult;

    public RestorationState(boolean waitForData) {
        this.waitForData = waitForData;
    }

    /**
     * Where Flutter pushes data the framework already requested, this stub only stores it.
     */
    public void setRestorationData(byte[] data) {
        this.data = data;
        dataProvided = true;
        if (pendingResult != null) {
            pendingResult.success(encode(data));
            pendingResult = null;
        }
    }

    public static Object encode(byte[] data) {
        Map<String, Object> packaged = new HashMap<>();
        packaged.put("enabled", true);
        packaged.put("data", data);
        return packaged;
    }
}
