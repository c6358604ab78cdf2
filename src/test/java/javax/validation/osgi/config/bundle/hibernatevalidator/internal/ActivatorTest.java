/*
 * Tests the activator's lifecycle in an embedded Felix framework that is initialised but never
 * started. Starting must publish a ValidatorFactory service and set the static default, and
 * stopping must withdraw both.
 */
package javax.validation.osgi.config.bundle.hibernatevalidator.internal;

import static org.junit.Assert.*;

import javax.validation.ValidatorFactory;
import javax.validation.constraints.NotNull;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.BundleContext;

public class ActivatorTest {

  static class Bean {
    @NotNull
    String name;
  }

  @Test
  public void registersValidatorFactoryUntilStopped() throws Exception {
    Felix felix = new Felix(null);
    felix.init();
    BundleContext context = felix.getBundleContext();
    Activator activator = new Activator();
    activator.start(context);
    assertSame(activator, Activator.getDefault());
    ValidatorFactory factory = context.getService(context.getServiceReference(ValidatorFactory.class));
    // The name field is left null, so its single @NotNull constraint yields exactly one violation.
    assertEquals(1, factory.getValidator().validate(new Bean()).size());
    activator.stop(context);
    // A null reference shows the service was unregistered, not merely released.
    assertNull(context.getServiceReference(ValidatorFactory.class));
    assertNull(Activator.getDefault());
    felix.stop();
  }

}
