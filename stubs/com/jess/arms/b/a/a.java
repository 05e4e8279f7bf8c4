// Stand-in for MVPArms' AppComponent under its obfuscated name; the members are declared in AppComponent.
package com.jess.arms.b.a;

import com.jess.arms.di.component.AppComponent;

public interface a extends AppComponent {
}
