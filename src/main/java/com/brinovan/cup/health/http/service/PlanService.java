package com.brinovan.cup.health.http.service;

/**
 * Declares no members; its endpoints are listed in PlanService$PlanRequest.
 */
public interface PlanService {
}
