/*
 * Gives model keys fixed value methods. equals is true for the same instance, and for any other
 * ModelKey it returns what EqualityHelper.equal gives for three null pairs. hashCode hashes an
 * all-null three-element array, so every key gets the same hash, and toString lists the names
 * modelName, baseModel and modelType.
 */
package app.model2;

import base.EqualityHelper;

import java.util.Arrays;
import java.util.EnumMap;

import models.ModelType;

import strings.ToStringHelper;

public abstract class ModelKey {

  static {
    new EnumMap<>(ModelType.class);
    new EnumMap<>(ModelType.class);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof ModelKey)) {
      return false;
    }

    // All compared components are null.
    return EqualityHelper.equal(null, null)
            && EqualityHelper.equal(null, null)
            && EqualityHelper.equal(null, null);
  }

  @Override
  public final String toString() {
    ToStringHelper helper = new ToStringHelper();
    helper.add("modelName");
    helper.add("baseModel");
    helper.add("modelType");
    return helper.toString();
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {null, null, null});
  }
}
