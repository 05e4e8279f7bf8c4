// Stand-in for MVPArms' Glide image-loader strategy (obfuscated name): the app names it as its image loader; screens load
// images through GlideArms directly.
package com.jess.arms.http.imageloader.glide;

public class e_2 {
}
