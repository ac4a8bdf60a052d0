// Stand-in for Goop's GoopInitializer: what Goop calls to let a mod register its emitters.
package absolutelyaya.goop.api;

public interface GoopInitializer {
    void registerGoopEmitters();
}
