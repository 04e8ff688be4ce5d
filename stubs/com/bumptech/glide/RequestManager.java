// Stand-in for Glide's RequestManager: clears the load behind a target.
package com.bumptech.glide;

import gifdrawable.Target;

public interface RequestManager {
    void clear(Target target);
}
