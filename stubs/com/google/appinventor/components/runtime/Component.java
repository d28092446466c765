// Stand-in for App Inventor's Component: anything the form can deliver events for.
package com.google.appinventor.components.runtime;

/**
 * Declares nothing here, unlike App Inventor's Component interface, which declares methods.
 */
public interface Component
{
}
