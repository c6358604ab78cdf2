/*
 * Bootstraps a Hibernate Validator ValidatorFactory when the bundle starts and publishes it as an
 * OSGi service, then withdraws that service and clears the static instance when the bundle stops.
 */
package javax.validation.osgi.config.bundle.hibernatevalidator.internal;

import javax.validation.Validation;
import javax.validation.ValidatorFactory;
import javax.validation.bootstrap.ProviderSpecificBootstrap;

import org.hibernate.validator.HibernateValidator;
import org.hibernate.validator.HibernateValidatorConfiguration;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

  public static final String PLUGIN_ID = "javax.validation.osgi.config.bundle.hibernatevalidator";
  /**
   * Set in start and cleared in stop, so getDefault returns null before the bundle starts and
   * after it stops.
   */
  private static Activator plugin;


  private ServiceRegistration<?> serviceRegistration;

  public void start(BundleContext context) throws Exception {
    plugin = this;

    //register a ValidatorFactory service
    ProviderSpecificBootstrap<HibernateValidatorConfiguration> validationBootStrap =
        Validation.byProvider(HibernateValidator.class);
    // Must be set before configure(), since configuring is the step that resolves the provider.
    validationBootStrap.providerResolver(new HibernateValidationProviderResolver());
    HibernateValidatorConfiguration configuration = validationBootStrap.configure();
    ValidatorFactory validatorFactory = configuration.buildValidatorFactory();
    // Registered under the ValidatorFactory interface name with no service properties; the
    // registration is kept so stop can withdraw it.
    serviceRegistration = context.registerService(ValidatorFactory.class.getName(), validatorFactory, null);

  }

  public void stop(BundleContext context) throws Exception {
    if (serviceRegistration != null) {
      serviceRegistration.unregister();
      // Clearing the field makes a repeated stop skip unregister.
      serviceRegistration = null;
    }
    plugin = null;
  }

  public static Activator getDefault() {
    return plugin;
  }

}
