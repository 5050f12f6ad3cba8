/*
 * Public name field plus a string-keyed map of byte arrays, which starts empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MultipartParams {
    public String name;
    public Map<String, byte[]> files = new HashMap<String, byte[]>();
}
