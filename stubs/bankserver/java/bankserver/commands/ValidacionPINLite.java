/*
 * Stand-in for the bank's ValidacionPINLite command (the lite login of secure payments and app-to-app): the same
 * request and answer as ValidacionPIN.
 */
package bankserver.commands;

public class ValidacionPINLite extends ValidacionPIN {
}
