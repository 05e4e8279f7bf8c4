/*
 * Declares MatisseImageLoader as an empty subclass that adds no members of its own.
 */
package com.vellara.app.utils;

import com.zhihu.matisse.d.a;

public class MatisseImageLoader extends a {
}
