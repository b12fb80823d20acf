/*
 * Declares an empty service interface with no endpoints or methods.
 */
package com.brinovan.cup.health.http.service;

public interface DepartmentService {
}
