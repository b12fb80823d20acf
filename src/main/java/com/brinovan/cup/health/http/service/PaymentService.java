package com.brinovan.cup.health.http.service;

/**
 * Declares no members; its endpoints are listed in PaymentService$PaymentRequest.
 */
public interface PaymentService {
}
