/*
 * Gives Bean Validation bootstrap a resolver whose provider list holds only a Hibernate Validator
 * instance.
 */
package javax.validation.osgi.config.bundle.hibernatevalidator.internal;

import java.util.Collections;
import java.util.List;

import javax.validation.ValidationProviderResolver;
import javax.validation.spi.ValidationProvider;

import org.hibernate.validator.HibernateValidator;

public class HibernateValidationProviderResolver implements ValidationProviderResolver {

  public List<ValidationProvider<?>> getValidationProviders() {
    // A new provider is built on each call, and the singleton list is immutable, so callers cannot
    // add providers to it.
    return Collections.singletonList(new HibernateValidator());
  }

}
