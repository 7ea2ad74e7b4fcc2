/* Stand-in for Matisse 0.5.x (no registry serves it): the thumbnail loader a picker is given. */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
