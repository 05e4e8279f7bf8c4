// Stand-in for MVPArms' IRepositoryManager under its obfuscated name; the behaviour is in RepositoryManager.
package com.jess.arms.d;

import com.jess.arms.integration.IRepositoryManager;

public interface k extends IRepositoryManager {
}
