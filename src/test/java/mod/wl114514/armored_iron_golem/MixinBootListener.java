package mod.wl114514.armored_iron_golem;

import host.MixinHost;

import mod.wl114514.armored_iron_golem.main.ArmoredIronGolemMod;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Before any test class loads: boots Mixin, and constructs the mod once, as Forge does.
public class MixinBootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            MixinHost.boot();
        } catch (Exception e) {
            // A boot failure stops the session, so no test runs without the mixins applied.
            throw new IllegalStateException(e);
        }
        new ArmoredIronGolemMod();
    }
}
