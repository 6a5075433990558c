/*
 * Builds a lookup from model class to ModelFactory out of a set of entries, putting each entry's
 * class and factory into one HashMap.
 */
package app.model2;

import factories.ModelFactory;

import java.util.HashMap;
import java.util.Set;

public final class ModelRegistry {
  /** model class -> model factory mapping */
  public final HashMap<Class<? extends ModelComponent>, ModelFactory> map = new HashMap<>();

  public ModelRegistry(Set<ModelEntry> entries) {
    for (ModelEntry entry : entries) {
      map.put(entry.modelClass, entry.modelFactory);
    }
  }

  public static final class ModelEntry {

    public final Class<? extends ModelComponent> modelClass;
    public final ModelFactory modelFactory;

    public ModelEntry(ModelFactory modelFactory) {
      // Every entry is keyed by ModelComponent.class. With several entries the map therefore keeps
      // a single factory, the one put last in the set's iteration order.
      this.modelClass = ModelComponent.class;
      this.modelFactory = modelFactory;
    }
  }
}
